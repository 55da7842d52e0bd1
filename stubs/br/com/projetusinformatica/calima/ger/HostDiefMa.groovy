/*
 * Stand-in for the host ERP that loads this module: its Spring context over an H2 database
 * (JDBC URL from the system property diefma.jdbc.url) and the part of its screen that runs the
 * DIEF-MA export. Arguments: company code, referencia (MMyyyy), declaration type code, output
 * folder and file name.
 */
package br.com.projetusinformatica.calima.ger

import br.com.prisanor.diefma.DiefMaExportacao
import br.com.prisanor.diefma.dao.EmpresaDAO
import br.com.prisanor.diefma.dto.DiefMaExportacaoParam
import br.com.prisanor.diefma.enumerado.TipoDeclaracaoEnum
import br.com.projetusinformatica.calima.ger.model.entity.Empresa

import javax.persistence.EntityManagerFactory
import javax.sql.DataSource

import org.springframework.context.annotation.AnnotationConfigApplicationContext
import org.springframework.context.annotation.Bean
import org.springframework.context.annotation.ComponentScan
import org.springframework.context.annotation.Configuration
import org.springframework.jdbc.datasource.DriverManagerDataSource
import org.springframework.orm.jpa.JpaTransactionManager
import org.springframework.orm.jpa.LocalContainerEntityManagerFactoryBean
import org.springframework.orm.jpa.vendor.HibernateJpaVendorAdapter
import org.springframework.transaction.annotation.EnableTransactionManagement

@Configuration
@ComponentScan('br.com.prisanor.diefma')
@EnableTransactionManagement
class HostDiefMa {

	@Bean
	DataSource dataSource() {
		return new DriverManagerDataSource(System.getProperty('diefma.jdbc.url', 'jdbc:h2:./target/diefma'))
	}

	@Bean
	LocalContainerEntityManagerFactoryBean entityManagerFactory(DataSource dataSource) {
		return new LocalContainerEntityManagerFactoryBean(dataSource: dataSource,
				packagesToScan: [Empresa.package.name] as String[],
				jpaVendorAdapter: new HibernateJpaVendorAdapter(generateDdl: true))
	}

	@Bean
	JpaTransactionManager transactionManager(EntityManagerFactory entityManagerFactory) {
		return new JpaTransactionManager(entityManagerFactory)
	}

	static void main(String[] args) {
		new AnnotationConfigApplicationContext(HostDiefMa).withCloseable { contexto ->
			Empresa empresa = contexto.getBean(EmpresaDAO).findByCodigo(args[0] as Integer)
			if (empresa == null) {
				System.err.println("Empresa de codigo ${args[0]} nao encontrada")
				System.exit(1)
			}
			DiefMaExportacao exportacao = contexto.getBean(DiefMaExportacao)
			exportacao.setConfig(new DiefMaExportacaoParam(empresa: empresa, idEmpresa: empresa.id, referencia: args[1],
					tipoDeclaracao: TipoDeclaracaoEnum.fromStr(args[2])), args[3], args[4])
			println "Resultado: ${exportacao.gerar()}"
			println "Arquivo: ${new File(exportacao.getFilePath(), exportacao.getFileName())}"
		}
	}
}
