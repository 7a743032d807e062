/*
 * Stand-in for vivo's union SDK (which cannot be had here): only typed, this build does not pay.
 */
package com.vivo.unionsdk.open;

public class VivoPayInfo {
}
