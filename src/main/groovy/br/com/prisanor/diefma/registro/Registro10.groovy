/*
 * Fixed-width record 10 with the layout version, state registration, company name, declaration
 * period and declaration type, each placed by its start column and width.
 */
package br.com.prisanor.diefma.registro

import br.com.projetusinformatica.novelty2.text.generator.annotation.MapText
import br.com.projetusinformatica.novelty2.text.generator.annotation.enumerated.EnumDataFormat
import br.com.prisanor.diefma.enumerado.TipoDeclaracaoEnum
import br.com.prisanor.diefma.util.Constants

class Registro10 extends RegistroBase {

    @MapText(size = 4, startPos = 4, format = EnumDataFormat.alfaNumeric)
    String versaoLayout = Constants.VERSAO

    /**
     * Each field spans startPos through startPos+size-1, so the state registration fills columns
     * 9–17.
     */
    @MapText(size = 9, startPos = 9, format = EnumDataFormat.alfaNumeric)
    String inscricaoEstadual

    @MapText(size = 60, startPos = 19, format = EnumDataFormat.alfaNumeric)
    String razaoSocial

    @MapText(size = 6, startPos = 80, format = EnumDataFormat.alfaNumeric)
    String periodoDeclaracao

    /**
     * A single-character column 87 converted through the enum's named toStr and fromStr methods.
     */
    @MapText(size = 1, startPos = 87, format = EnumDataFormat.alfaNumeric, nameEnumFuncTo = "toStr", nameEnumFuncFrom = "fromStr")
    TipoDeclaracaoEnum tipoDeclaracao

    /**
     * Passes the record 10 code to the base record.
     */
    Registro10() {
        super(Constants.REG_10)
    }
}
