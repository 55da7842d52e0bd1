/*
 * Fixed-width record 61D describing one invoice: recipient document, customer name, number, issue
 * date and three monetary totals, with its type code in columns 1–3.
 */
package br.com.prisanor.diefma.registro

import br.com.projetusinformatica.novelty2.text.generator.annotation.MapText
import br.com.projetusinformatica.novelty2.text.generator.annotation.enumerated.EnumDataFormat
import br.com.projetusinformatica.novelty2.text.generator.pojo.BasicRegister
import br.com.prisanor.diefma.util.Constants

class Registro61D implements BasicRegister{

    @MapText(size=3, startPos=1, format = EnumDataFormat.alfaNumeric)
    String tipoRegistro = Constants.REG_61D

    @MapText(size=14, startPos=4, format = EnumDataFormat.alfaNumeric)
    String cpfCnpjDestinatario

    @MapText(size = 60, startPos = 19, format = EnumDataFormat.alfaNumeric)
    String nomeCliente

    @MapText(size=9, startPos=80, format = EnumDataFormat.alfaNumeric)
    String numeroNota

    /**
     * The date format is eight characters wide, filling columns 90–97.
     */
    @MapText(size=8, startPos=90, format = EnumDataFormat.date)
    Date dataEmissaoNota

    /**
     * Seventeen characters with two decimals span columns 99–115, and the next amount begins at
     * 117, leaving column 116 unmapped.
     */
    @MapText(size=17, decimal=2, startPos=99, format = EnumDataFormat.numeric)
    BigDecimal valorTotalNota

    @MapText(size=17, decimal=2, startPos=117, format = EnumDataFormat.numeric)
    BigDecimal valorTotalDescontosNota

    @MapText(size=17, decimal=2, startPos=135, format = EnumDataFormat.numeric)
    BigDecimal valorIcmsNota

}
