package device.probe

import com.galdador.threebody.context.ContextProvider
import java.io.File

object StoragePaths {
    /**
     * Downloads go to files/download, which @xml/file_paths shares through the FileProvider.
     */
    fun getDownloadDir(): String {
        return File(ContextProvider.context.filesDir, "download").absolutePath
    }
}
