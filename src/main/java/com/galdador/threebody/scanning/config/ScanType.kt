/*
 * Int constants for the two scan modes; IntDef limits annotated parameters, such as getScanner's,
 * to these values.
 */
package com.galdador.threebody.scanning.config

import androidx.annotation.IntDef

@IntDef(ScanType.QR_CODE, ScanType.CODE_BAR)
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class ScanType {
    companion object {
        const val QR_CODE = 0
        const val CODE_BAR = 1
    }
}
