/*
 * Stand-in for the text-file generator library's register: a class whose @MapText fields make one line.
 */
package br.com.projetusinformatica.novelty2.text.generator.pojo

interface BasicRegister {
}
