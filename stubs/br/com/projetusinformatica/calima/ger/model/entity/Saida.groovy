/*
 * Stand-in for the host ERP's outgoing note entity, with the fields this module queries.
 */
package br.com.projetusinformatica.calima.ger.model.entity

import javax.persistence.CascadeType
import javax.persistence.Entity
import javax.persistence.GeneratedValue
import javax.persistence.Id
import javax.persistence.JoinColumn
import javax.persistence.ManyToOne
import javax.persistence.OneToMany

@Entity
class Saida {

	@Id
	@GeneratedValue
	Long id
	@ManyToOne
	Empresa empresa
	@ManyToOne
	Cliente forcli
	@ManyToOne
	Especie especie
	@OneToMany(cascade = CascadeType.ALL)
	@JoinColumn(name = 'saida_id')
	List<DivisaoProduto> divisoesProduto
	Integer numeroInt
	Date dtEmissao
	Integer situacaoInt
}
