package app.renrario.fragments.dialogs

/**
 * The prerequisites dialog opened from the main graph (mainPrerequisitesDialogFragment). Unlike
 * OnBoardingPrerequisitesFragment it takes no toolbar action; it closes on back or by itself once
 * every prerequisite is met.
 */
class MainPrerequisitesFragment : PrerequisitesFragment()
