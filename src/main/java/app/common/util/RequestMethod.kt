package app.common.util

import ap.b0_2

/**
 * The match is case-sensitive, and a null h() gives false.
 */
@Suppress("Unused")
fun b0_2.isGetRequest() = this.h()?.equals("GET") == true
@Suppress("Unused")
fun b0_2.isPostRequest() = this.h()?.equals("POST") == true
