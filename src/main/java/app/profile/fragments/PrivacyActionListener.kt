package app.profile.fragments

/**
 * Three unnamed actions. Each implementer decides what every action does.
 */
interface PrivacyActionListener {
    fun onFirstAction();
    fun onSecondAction();
    fun onThirdAction();
}
