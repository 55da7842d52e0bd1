/*
 * Stand-in for the text-file generator library's kinds of generation.
 */
package br.com.projetusinformatica.novelty2.text.generator.annotation.enumerated

enum EnumTypeGeneration {
	webFile
}
