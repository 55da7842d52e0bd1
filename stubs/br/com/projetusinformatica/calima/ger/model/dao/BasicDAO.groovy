/*
 * Stand-in for the host ERP's base DAO: the injected entity manager and a single-result query.
 */
package br.com.projetusinformatica.calima.ger.model.dao

import javax.persistence.EntityManager
import javax.persistence.NoResultException
import javax.persistence.PersistenceContext
import javax.persistence.Query

abstract class BasicDAO {

	@PersistenceContext
	protected EntityManager entityManager

	Object findSingleResult(Query query) {
		try {
			return query.getSingleResult()
		} catch (NoResultException e) {
			return null
		}
	}
}
