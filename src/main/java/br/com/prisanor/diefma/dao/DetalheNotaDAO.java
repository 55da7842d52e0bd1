/*
 * Queries one company's Saida notes whose emission date falls in the period built from referencia.
 * It returns one row per note with customer identifiers and summed product total, discount and
 * ICMS.
 */
package br.com.prisanor.diefma.dao;

import br.com.projetusinformatica.calima.ger.model.dao.BasicDAO;
import br.com.projetusinformatica.novelty2.commons.utility.DateTimeUtil;

import java.util.Date;
import java.util.List;

import javax.persistence.NoResultException;

import org.springframework.stereotype.Repository;

@Repository("DiefMaExportacaoDAO")
public class DetalheNotaDAO extends BasicDAO {

	public List findSaidas(Long idEmpresa, String referencia) {

		// Both bounds come from the same referencia string, and BETWEEN treats both as inclusive.
		Date dtInicial = DateTimeUtil.parse(1, referencia);
		Date dtFinal = DateTimeUtil.parseLastDay(referencia);

		try {
			// LEFT JOIN keeps notes without a linked forcli, giving null cnpj, cpf and
			// razaoSocial. The inner join drops notes with no product divisions. COALESCE makes
			// null amounts count as zero in each sum. Each row is an Object array in select order.
			return entityManager.createQuery(
					"SELECT cli.cnpj, cli.cpf , cli.razaoSocial, s.numeroInt, s.dtEmissao, "
							+ " SUM(COALESCE(divP.vrTotal, 0)),"
							+ "SUM(COALESCE(divP.vrDescontoGeralProduto, 0)), "
							+ "SUM(COALESCE(divP.vrICMS, 0)) "
							+ " FROM Saida as s "
							+ " LEFT JOIN s.forcli as cli "
							+ " INNER JOIN s.divisoesProduto AS divP "
							+ " WHERE s.empresa.id = :idEmpresa "
							+ " AND s.situacaoInt NOT in (2,3,4,5) "
							+ " AND s.especie.modeloStr IN ('02', '65') "
							+ " AND s.dtEmissao BETWEEN :dtInicial AND :dtFinal "
							+ " GROUP BY s.numeroInt, s.dtEmissao, "
							+ "cli.cnpj, cli.cpf , cli.razaoSocial")
					.setParameter("idEmpresa", idEmpresa)
					.setParameter("dtInicial", dtInicial)
					.setParameter("dtFinal", dtFinal).getResultList();
		} catch (NoResultException e) {
			return null;
		}
	}

}
