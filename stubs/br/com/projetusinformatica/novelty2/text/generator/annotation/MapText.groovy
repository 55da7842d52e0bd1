/*
 * Stand-in for the text-file generator library's field mapping: the width, start column, decimal
 * places, format and enum conversion methods of one field of a register.
 */
package br.com.projetusinformatica.novelty2.text.generator.annotation

import br.com.projetusinformatica.novelty2.text.generator.annotation.enumerated.EnumDataFormat

import java.lang.annotation.ElementType
import java.lang.annotation.Retention
import java.lang.annotation.RetentionPolicy
import java.lang.annotation.Target

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@interface MapText {
	int size()
	int startPos()
	int decimal() default 0
	EnumDataFormat format()
	String nameEnumFuncTo() default ''
	String nameEnumFuncFrom() default ''
}
