package app.renrario.model

/**
 * Data class for keeping user report information
 * @property code the report for this code
 * @property parameters the report parameters for this code
 */
data class ReportData(val code: ReportCode = ReportCode.NO_VALUE,
                      val parameters: List<Int> = emptyList(),
                      val stringDescription: String? = null) {
    /**
     * CONNECTION_ERROR carries only ReportCode.ERROR, with empty parameters and a null
     * description.
     */
    companion object {
        /**
         * Default ReportData that indicate an error in connection
         */
        val CONNECTION_ERROR = ReportData(code = ReportCode.ERROR)
    }
}
