package com.taltanor.audio.util;

/**
 * Missing from the first commit; written from its callers (the chat screens, the follow-up screen
 * and the building message board): the voice player of lmy.com.utilslib.utils, under the name
 * these screens use.
 */
public class MediaManager extends lmy.com.utilslib.utils.MediaManager {
}
