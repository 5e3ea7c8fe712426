package app.splash

import com.anythink.core.api.ATAdSourceStatusListener

/**
 * The splash ad's ad-source status listener.
 */
class AdSourceStatusListener : ATAdSourceStatusListener
