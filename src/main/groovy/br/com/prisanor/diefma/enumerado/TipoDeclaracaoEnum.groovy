/*
 * Declaration type of record 10, written as its one-character code.
 */
package br.com.prisanor.diefma.enumerado

enum TipoDeclaracaoEnum {

	NORMAL('N'),
	RETIFICADORA('R')

	final String codigo

	TipoDeclaracaoEnum(String codigo) {
		this.codigo = codigo
	}

	String toStr() {
		return codigo
	}

	static TipoDeclaracaoEnum fromStr(String codigo) {
		return values().find { it.codigo == codigo }
	}
}
