/*
 * Serializable parameters for a declaration export: the company as both entity and id, the
 * declaration type, a reference string and the empty-file flag.
 */
package br.com.prisanor.diefma.dto

import br.com.projetusinformatica.calima.ger.model.entity.Empresa
import br.com.prisanor.diefma.enumerado.TipoDeclaracaoEnum

class DiefMaExportacaoParam implements Serializable {

    //indica se deve gerar um arquivo vazio
    boolean gerarArquivoVazio
    Empresa empresa
    Long idEmpresa
    TipoDeclaracaoEnum tipoDeclaracao
    String referencia
}
