/*
 * Empty marker span recording where a redcoins tag opened.
 */
package com.oplus.reward.ui.checkin

class RedCoinsSpan
