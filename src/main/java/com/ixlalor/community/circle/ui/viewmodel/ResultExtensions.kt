package com.ixlalor.community.circle.ui.viewmodel

import app.result.Result

/** The data of a successful result, else null. */
fun <T> Result<T>?.data(): T? = (this as? Result.Success<T>)?.data

/** Maps the data of a successful result (null for any other result) with block. */
fun <T, R> Result<T>?.convertOnSuccess(block: (T?) -> R): R = block(data())
