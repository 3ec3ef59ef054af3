/*
 * Scan outcome callbacks; being Serializable lets implementations be placed in Intent extras or
 * Bundles.
 */
package com.galdador.threebody.scanning.interfaces

import java.io.Serializable

interface ScanResultListener : Serializable {
    fun onSuccessListener(value: String?)
    fun onFailureListener(error: String)

    fun onCompleteListener(value: String?)
}
