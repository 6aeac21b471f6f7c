package app.renrario.fragments.main

import androidx.fragment.app.Fragment
import app.renrario.R

/**
 * The More tab: its layout only holds nav_host_settings, the host of the settings graph.
 */
class MoreFragment : Fragment(R.layout.fragment_more)
