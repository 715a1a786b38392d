package com.ixlalor.community.jsbridge.base

// The page named a native method that the handler does not have
class NotFoundMethod : Exception()
