/*
 * Stand-in for the host ERP's company entity, with the fields this module reads.
 */
package br.com.projetusinformatica.calima.ger.model.entity

import javax.persistence.Entity
import javax.persistence.GeneratedValue
import javax.persistence.Id

@Entity
class Empresa implements Serializable {

	@Id
	@GeneratedValue
	Long id
	Integer codigo
	String ie
	String razaoSocial
}
