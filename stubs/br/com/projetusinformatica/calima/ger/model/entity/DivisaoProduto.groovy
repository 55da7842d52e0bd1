/*
 * Stand-in for the host ERP's product division of an outgoing note, with its values.
 */
package br.com.projetusinformatica.calima.ger.model.entity

import javax.persistence.Entity
import javax.persistence.GeneratedValue
import javax.persistence.Id

@Entity
class DivisaoProduto {

	@Id
	@GeneratedValue
	Long id
	BigDecimal vrTotal
	BigDecimal vrDescontoGeralProduto
	BigDecimal vrICMS
}
