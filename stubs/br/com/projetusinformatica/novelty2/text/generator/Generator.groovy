/*
 * Stand-in for the text-file generator library: generate() writes each added register as one line
 * into filePath/fileName, its @MapText fields (superclasses included) ordered by start column,
 * each padded to its width and joined by the delimiter.
 */
package br.com.projetusinformatica.novelty2.text.generator

import br.com.projetusinformatica.novelty2.text.generator.annotation.MapText
import br.com.projetusinformatica.novelty2.text.generator.annotation.enumerated.EnumDataFormat
import br.com.projetusinformatica.novelty2.text.generator.annotation.enumerated.EnumTypeGeneration
import br.com.projetusinformatica.novelty2.text.generator.pojo.BasicRegister

import java.lang.reflect.Field
import java.math.RoundingMode
import java.text.Normalizer
import java.text.SimpleDateFormat

class Generator {

	EnumTypeGeneration typeGeneration
	String decimalSeparator
	String delimiter
	boolean includeStartDelimiter
	String maskDate
	BigDecimal vrDefaultNumber
	boolean trim
	boolean removeAccentuation
	String fileName
	String tempPath
	String filePath

	private List<BasicRegister> registers = []

	Generator(EnumTypeGeneration typeGeneration) {
		this.typeGeneration = typeGeneration
	}

	void addRegister(BasicRegister register) {
		registers << register
	}

	boolean generate() {
		File file = new File(filePath, fileName)
		file.parentFile.mkdirs()
		file.setText(registers.collect { linha(it) + '\n' }.join(''), 'UTF-8')
		return true
	}

	private String linha(BasicRegister register) {
		List<Field> fields = []
		for (Class classe = register.class; classe != Object; classe = classe.superclass)
			fields.addAll(classe.declaredFields.findAll { it.isAnnotationPresent(MapText) })
		String texto = fields.sort { it.getAnnotation(MapText).startPos() }.collect { campo(register, it) }.join(delimiter)
		return includeStartDelimiter ? delimiter + texto : texto
	}

	private String campo(BasicRegister register, Field field) {
		MapText map = field.getAnnotation(MapText)
		def valor = register[field.name]
		if (valor instanceof Enum && map.nameEnumFuncTo())
			valor = valor."${map.nameEnumFuncTo()}"()
		switch (map.format()) {
			case EnumDataFormat.numeric:
				BigDecimal numero = ((valor != null ? valor : vrDefaultNumber) as BigDecimal).setScale(map.decimal(), RoundingMode.HALF_UP)
				String digitos = decimalSeparator == null ? numero.unscaledValue() : numero.toPlainString().replace('.', decimalSeparator)
				return digitos.padLeft(map.size(), '0')
			case EnumDataFormat.date:
				return (valor == null ? '' : new SimpleDateFormat(maskDate).format(valor)).padRight(map.size())
			default:
				String texto = valor == null ? '' : valor.toString()
				if (trim)
					texto = texto.trim()
				if (removeAccentuation)
					texto = Normalizer.normalize(texto, Normalizer.Form.NFD).replaceAll('\\p{M}', '')
				return texto.take(map.size()).padRight(map.size())
		}
	}
}
