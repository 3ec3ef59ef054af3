package com.galdador.threebody.scanning.interfaces

import java.io.Serializable

/**
 * 从相册选择图片点击 接口
 */
interface AlbumOnClickListener : Serializable
