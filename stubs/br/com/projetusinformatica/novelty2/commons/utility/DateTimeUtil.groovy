/*
 * Stand-in for the commons library's date helper: dates of a referencia given as MMyyyy.
 */
package br.com.projetusinformatica.novelty2.commons.utility

import java.time.LocalDateTime
import java.time.LocalTime
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class DateTimeUtil {

	/** The given day of the referencia's month, at its start. */
	static Date parse(int day, String referencia) {
		return toDate(mes(referencia).atDay(day).atStartOfDay())
	}

	/** The last day of the referencia's month, at its very end. */
	static Date parseLastDay(String referencia) {
		return toDate(mes(referencia).atEndOfMonth().atTime(LocalTime.MAX))
	}

	private static YearMonth mes(String referencia) {
		return YearMonth.parse(referencia, DateTimeFormatter.ofPattern('MMyyyy'))
	}

	private static Date toDate(LocalDateTime dataHora) {
		return Date.from(dataHora.atZone(ZoneId.systemDefault()).toInstant())
	}
}
