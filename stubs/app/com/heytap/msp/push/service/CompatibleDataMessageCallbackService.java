// Stand-in for the vendor push SDK's message service of older channels, which no registry serves.
package com.heytap.msp.push.service;

public class CompatibleDataMessageCallbackService extends DataMessageCallbackService {
}
