/*
 * Builds a pipe-delimited text export file for one company. setConfig must run first, because it
 * creates and configures the Generator and stores the parameters. gerar then points the injected
 * RegistroBO at this instance, so every register it builds comes back through addRegister into
 * this generator before generate writes the file. Prototype scope gives each export its own
 * instance, generator and config.
 */
package br.com.prisanor.diefma

import br.com.projetusinformatica.novelty2.text.generator.Generator
import br.com.projetusinformatica.novelty2.text.generator.annotation.enumerated.EnumTypeGeneration
import br.com.projetusinformatica.novelty2.text.generator.pojo.BasicRegister
import br.com.prisanor.diefma.bo.RegistroBO
import br.com.prisanor.diefma.dto.DiefMaExportacaoParam

import java.math.BigDecimal

import org.springframework.beans.factory.annotation.Autowired
import org.springframework.context.annotation.Scope
import org.springframework.stereotype.Component

@Component("DiefMaExportacao")
@Scope("prototype")
class DiefMaExportacao {

    Generator generator
    DiefMaExportacaoParam config

    @Autowired
    private RegistroBO registroBO

    /**
     * RegistroBO is prototype-scoped, so each exporter has its own; this must run before
     * gerarRegistros, or its registers would have no gerador to go to.
     */
    private void init() {
        this.registroBO.gerador = this
    }

    boolean gerar() {
        this.init()

        this.registroBO.gerarRegistros(this.config.empresa)

        //Gerar arquivo
        return generator.generate()
    }

    /**
     * gerar, addRegister and RegistroBO all dereference generator and config, which are only set
     * here. Fields are joined by '|' with no leading delimiter. Dates are written as yyyyMMdd,
     * missing numbers default to zero, and text is trimmed with accents removed.
     */
    void setConfig(DiefMaExportacaoParam config, String path, String name) {
        generator = new Generator(EnumTypeGeneration.webFile)
        generator.decimalSeparator = null
        generator.delimiter = '|'
        generator.includeStartDelimiter = false
        generator.maskDate = "yyyyMMdd"
        generator.vrDefaultNumber = BigDecimal.ZERO
        generator.trim = true
        generator.removeAccentuation = true

        generator.fileName     = name
        generator.tempPath     = System.getProperty('java.io.tmpdir')
        generator.filePath     = path

        this.config      = config
    }

    void addRegister(BasicRegister registro) {
        generator.addRegister(registro)
    }

    /**
     * Returns '' until setConfig has run with a non-null name, because the check is on fileName
     * rather than filePath.
     */
    String getFilePath() {
        String filePath = ''

        if(generator != null && generator.fileName != null)
            filePath = generator.filePath

        return filePath
    }

    String getFileName() {
        String fileName = ''

        if(generator != null && generator.fileName != null)
            fileName = generator.fileName

        return fileName
    }
}
