/*
 * Stand-in for the host ERP's customer entity (a note's forcli), with the fields this module reads.
 */
package br.com.projetusinformatica.calima.ger.model.entity

import javax.persistence.Entity
import javax.persistence.GeneratedValue
import javax.persistence.Id

@Entity
class Cliente {

	@Id
	@GeneratedValue
	Long id
	String cnpj
	String cpf
	String razaoSocial
}
