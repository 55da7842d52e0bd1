/*
 * Builds the export's records for one company and hands each to gerador.addRegister. It adds one
 * header record 10 first, then one 61D record per outgoing-invoice row returned for the reference
 * period. gerador must already be set, since both methods read its config.
 */
package br.com.prisanor.diefma.bo

import br.com.projetusinformatica.calima.ger.model.entity.Empresa
import br.com.prisanor.diefma.DiefMaExportacao
import br.com.prisanor.diefma.dao.DetalheNotaDAO
import br.com.prisanor.diefma.registro.Registro10
import br.com.prisanor.diefma.registro.Registro61D

import org.springframework.beans.factory.annotation.Autowired
import org.springframework.context.annotation.Scope
import org.springframework.stereotype.Component

@Component("DiefMaExportacaoRegistroBO")
@Scope("prototype")
class RegistroBO {

    DiefMaExportacao gerador

    @Autowired
    private DetalheNotaDAO detalheNotaDAO

    void gerarRegistros(Empresa empresa) throws Exception {
        this.gerarRegistro10(empresa)

        this.gerarRegistro61D(empresa)
    }

    void gerarRegistro10(Empresa empresa) throws Exception {
        gerador.addRegister(new Registro10(
                inscricaoEstadual           : empresa.ie ?: '',
                razaoSocial                 : empresa.razaoSocial,
                periodoDeclaracao           : gerador.config.referencia,
                tipoDeclaracao              : gerador.config.tipoDeclaracao
        ))
	}

    void gerarRegistro61D(Empresa empresa) throws Exception {
        List notas = detalheNotaDAO.findSaidas(empresa.id, gerador.config.referencia)

        notas.each { nota ->
            String cpfCnpj = nota[0] ?: nota[1]
            gerador.addRegister(new Registro61D(
                    cpfCnpjDestinatario         : cpfCnpj ?: 0,
                    nomeCliente                 : nota[2] ?: "?",
                    numeroNota                  : nota[3],
                    dataEmissaoNota             : nota[4],
                    valorTotalNota              : nota[5],
                    valorTotalDescontosNota     : nota[6],
                    valorIcmsNota               : nota[7]
            ))
        }
    }
}
