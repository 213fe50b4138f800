package com.velvefen.area.network.exception

class NetErrorException(cause: Throwable) : Exception(cause)
