/*
 * Looks up one Empresa by its codigo field using the inherited entityManager.
 */
package br.com.prisanor.diefma.dao;

import br.com.projetusinformatica.calima.ger.model.dao.BasicDAO;
import br.com.projetusinformatica.calima.ger.model.entity.Empresa;

import org.springframework.stereotype.Repository;

@Repository("DiefMaEmpresaDAO")
public class EmpresaDAO extends BasicDAO {

	public Empresa findByCodigo(Integer codigo) {
		// The result for no match or several matches is left to BasicDAO's findSingleResult.
		return (Empresa) findSingleResult(entityManager
				.createQuery(
						"select e from Empresa e where e.codigo = :codigo ")
				.setParameter("codigo", codigo));
	}
	
}
