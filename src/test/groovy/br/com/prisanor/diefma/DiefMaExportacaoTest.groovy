/*
 * Runs the export and its DAOs as JUnit 4 tests against an in-memory H2 database inside the
 * HostDiefMa Spring context. carregar seeds companies, document kinds, customers and outgoing
 * notes once for the class. Each note is placed to fall inside or outside December 2026 under one
 * rule. The helpers export one company for referencia 122026 into a fresh temporary folder, read
 * the lines back and compare them with whole expected lines.
 */
package br.com.prisanor.diefma

import br.com.prisanor.diefma.dao.DetalheNotaDAO
import br.com.prisanor.diefma.dao.EmpresaDAO
import br.com.prisanor.diefma.dto.DiefMaExportacaoParam
import br.com.prisanor.diefma.enumerado.TipoDeclaracaoEnum
import br.com.projetusinformatica.calima.ger.HostDiefMa
import br.com.projetusinformatica.calima.ger.model.entity.*
import br.com.projetusinformatica.novelty2.text.generator.pojo.BasicRegister

import java.sql.Timestamp
import javax.persistence.EntityManager
import javax.persistence.EntityManagerFactory

import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.springframework.context.annotation.AnnotationConfigApplicationContext

class DiefMaExportacaoTest {

	static AnnotationConfigApplicationContext contexto
	static Empresa empresa, empresaRegras

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder()

	@BeforeClass
	static void carregar() {
		// Set before the context is built, since its data source reads this property;
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive after the seeding connection
		// closes.
		System.setProperty('diefma.jdbc.url', 'jdbc:h2:mem:diefma;DB_CLOSE_DELAY=-1')
		contexto = new AnnotationConfigApplicationContext(HostDiefMa)
		EntityManager em = contexto.getBean(EntityManagerFactory).createEntityManager()
		em.transaction.begin()
		empresa = new Empresa(codigo: 1, ie: '123456789', razaoSocial: 'Empresa Um')
		empresaRegras = new Empresa(codigo: 2, razaoSocial: 'Empresa Dois')
		Empresa outra = new Empresa(codigo: 3)
		Especie m65 = new Especie(modeloStr: '65'), m02 = new Especie(modeloStr: '02'), m55 = new Especie(modeloStr: '55')
		Cliente comCnpj = new Cliente(cnpj: '12345678000199', cpf: '11111111111', razaoSocial: 'Cliente Um')
		// Trimmed and unaccented, this name is 'Jose Avila ' plus 60 x's, 71 characters, so record
		// 61D keeps 'Jose Avila ' and 49 x's to fill its 60.
		Cliente comCpf = new Cliente(cpf: '12345678901', razaoSocial: ' José Ávila ' + 'x' * 60)
		// Persisted before the notes, which refer to them without cascade; only the product
		// divisions cascade from Saida.
		[empresa, empresaRegras, outra, m65, m02, m55, comCnpj, comCpf].each { em.persist(it) }
		// Each divisoes list is [vrTotal, vrDescontoGeralProduto, vrICMS] for one product division
		// of the note.
		Closure nota = { Empresa e, Cliente c, Especie especie, int numero, String data, int situacao, List... divisoes ->
			em.persist(new Saida(empresa: e, forcli: c, especie: especie, numeroInt: numero, dtEmissao: Timestamp.valueOf(data),
					situacaoInt: situacao, divisoesProduto: divisoes.collect {
						new DivisaoProduto(vrTotal: it[0], vrDescontoGeralProduto: it[1], vrICMS: it[2]) }))
		}
		nota(empresa, comCnpj, m65, 101, '2026-12-05 10:00:00', 1, [150.50, 5, 27.09])
		// Kept: the last day of the month at 23:30, which checks the upper bound of the period.
		nota(empresaRegras, comCpf, m02, 201, '2026-12-31 23:30:00', 1, [10, 0, 1.80])
		// Kept with situacao 0 and no customer; record 61D expects the sums 10 + 20.25 = 30.25, 1
		// + null = 1 and 1.80 + 3.60 = 5.40.
		nota(empresaRegras, null, m65, 202, '2026-12-10 09:00:00', 0, [10, 1, 1.80], [20.25, null, 3.60])
		// Notes 212 to 215, with situacao 2 to 5, must be left out, as must model 55, November,
		// January and the third company below.
		[2, 3, 4, 5].each { nota(empresaRegras, comCnpj, m65, 210 + it, '2026-12-10 09:00:00', it, [1, 0, 0]) }
		nota(empresaRegras, comCnpj, m55, 220, '2026-12-10 09:00:00', 1, [1, 0, 0])
		nota(empresaRegras, comCnpj, m65, 221, '2026-11-30 23:59:00', 1, [1, 0, 0])
		nota(empresaRegras, comCnpj, m65, 222, '2027-01-01 00:00:00', 1, [1, 0, 0])
		nota(outra, comCnpj, m65, 301, '2026-12-10 09:00:00', 1, [1, 0, 0])
		em.transaction.commit()
	}

	/**
	 * Fetches the export bean and configures it; referencia 122026 matches the seeded December
	 * notes, and fromStr('R') gives RETIFICADORA, written as R at the end of record 10.
	 */
	private DiefMaExportacao configurada(Empresa empresaExportada, String nome) {
		DiefMaExportacao exportacao = contexto.getBean(DiefMaExportacao)
		exportacao.setConfig(new DiefMaExportacaoParam(empresa: empresaExportada, idEmpresa: empresaExportada.id,
				referencia: '122026', tipoDeclaracao: TipoDeclaracaoEnum.fromStr('R')), pasta.root.path, nome)
		return exportacao
	}

	private List<String> exportar(Empresa empresaExportada) {
		assert configurada(empresaExportada, 'dief.txt').gerar()
		return new File(pasta.root, 'dief.txt').readLines('UTF-8')
	}

	@Test
	void exportaRegistro10EUm61DPorNota() {
		assert exportar(empresa) == [
				'10|0001|123456789|' + 'Empresa Um'.padRight(60) + '|122026|R',
				'61D|12345678000199|' + 'Cliente Um'.padRight(60) + '|101      |20261205|00000000000015050|00000000000000500|00000000000002709']
	}

	@Test
	void outraExportacaoIniciadaNoMeioNaoLevaOsRegistros() {
		DiefMaExportacao outra = configurada(empresaRegras, 'outra.txt'), exportacao = configurada(empresa, 'dief.txt')
		boolean iniciada = false
		// Replaces addRegister on this instance alone, so adding the first register runs the other
		// export to its end before that register reaches the generator.
		exportacao.metaClass.addRegister = { BasicRegister registro ->
			if (!iniciada) { iniciada = true; outra.gerar() }
			exportacao.generator.addRegister(registro)
		}
		assert exportacao.gerar()
		// Only this export's record 10 and its one 61D may appear, with none of the nested
		// export's lines.
		assert new File(pasta.root, 'dief.txt').readLines()*.take(4) == ['10|0', '61D|']
		// Record 10 plus one 61D each for notes 201 and 202.
		assert new File(pasta.root, 'outra.txt').readLines().size() == 3
	}

	@Test
	void encontraEmpresaPeloCodigo() {
		EmpresaDAO dao = contexto.getBean(EmpresaDAO)
		assert dao.findByCodigo(1).razaoSocial == 'Empresa Um'
		assert dao.findByCodigo(99) == null
	}

	@Test
	void caminhoENomeDoArquivoSoDepoisDoSetConfig() {
		DiefMaExportacao exportacao = contexto.getBean(DiefMaExportacao)
		// Both are empty strings until setConfig runs.
		assert [exportacao.filePath, exportacao.fileName] == ['', '']
		exportacao.setConfig(new DiefMaExportacaoParam(), '/saida', 'dief.txt')
		assert [exportacao.filePath, exportacao.fileName] == ['/saida', 'dief.txt']
	}

	@Test
	void deixaDeForaSituacaoModeloMesEEmpresaAlheiosEGuardaOUltimoDia() {
		List notas = contexto.getBean(DetalheNotaDAO).findSaidas(empresaRegras.id, '122026')
		// Index 3 of each returned row holds the note number.
		assert notas.collect { it[3] }.sort() == [201, 202]
	}

	@Test
	void registro61DTomaCpfPadroesSemClienteSomaDivisoesERemoveAcentos() {
		// tail drops record 10, and sort makes the check independent of note order.
		assert exportar(empresaRegras).tail().sort() == [
				'61D|0             |' + '?'.padRight(60) + '|202      |20261210|00000000000003025|00000000000000100|00000000000000540',
				'61D|12345678901   |' + ('Jose Avila ' + 'x' * 49) + '|201      |20261231|00000000000001000|00000000000000000|00000000000000180']
	}
}
