package app.renrario.model

/**
 * Tenant property model
 */
data class TenantPropertyInfo(
    val propertyKey: String,
    val tenantId: String,
    val propertyValue: String
)
