/*
 * Holds the layout version string and the register type codes as public static final text values.
 */
package br.com.prisanor.diefma.util

/**
 * Constantes para o DIEF
 *
 */
class Constants {

    // representa a versao do layout do DIEF implementado
    public final static String VERSAO = "0001"
    //Constantes de registros
    public final static String REG_10 = "10"
    public final static String REG_61D = "61D"

}
