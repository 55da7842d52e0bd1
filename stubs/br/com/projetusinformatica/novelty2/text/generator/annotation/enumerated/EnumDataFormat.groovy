/*
 * Stand-in for the text-file generator library's field formats.
 */
package br.com.projetusinformatica.novelty2.text.generator.annotation.enumerated

enum EnumDataFormat {
	alfaNumeric, numeric, date
}
