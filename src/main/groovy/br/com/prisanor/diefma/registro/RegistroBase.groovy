/*
 * Gives every register a type code that each subclass supplies through the constructor; the text
 * generator writes it as the line's first two alphanumeric columns.
 */
package br.com.prisanor.diefma.registro

import br.com.projetusinformatica.novelty2.text.generator.annotation.MapText
import br.com.projetusinformatica.novelty2.text.generator.annotation.enumerated.EnumDataFormat
import br.com.projetusinformatica.novelty2.text.generator.pojo.BasicRegister

/**
 * Classe basica de todos os registros
 *
 */
abstract class RegistroBase implements BasicRegister {
    @MapText(size = 2, startPos = 1, format = EnumDataFormat.alfaNumeric)
    String tipo

    RegistroBase(String tipoRegistro) {
        this.tipo = tipoRegistro
    }

}
