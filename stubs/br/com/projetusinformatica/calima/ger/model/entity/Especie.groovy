/*
 * Stand-in for the host ERP's document kind entity: the fiscal model code of a note.
 */
package br.com.projetusinformatica.calima.ger.model.entity

import javax.persistence.Entity
import javax.persistence.GeneratedValue
import javax.persistence.Id

@Entity
class Especie {

	@Id
	@GeneratedValue
	Long id
	String modeloStr
}
