/*
 * Builds the AppSync mutation that updates the user's profile from five strings given at
 * construction: first name, last name, email, phone and locale.
 */
package app.renrario.aws.events

import com.amazonaws.amplify.generated.graphql.UpdateUserMutation
import com.apollographql.apollo.api.Mutation

import type.UpdateUserInput

class AppSyncUpdateUserEvent(
    private val firstName: String,
    private val lastName: String,
    private val email: String,
    private val phone: String,
    private val locale: String
) :
    AppSyncAbstractEvent<UpdateUserMutation.Data, UpdateUserMutation.Data, UpdateUserMutation.Variables>() {

    override suspend fun getMutation(): Mutation<UpdateUserMutation.Data, UpdateUserMutation.Data, UpdateUserMutation.Variables> {
        val input = UpdateUserInput
            .builder()
            .firstName(firstName)
            .lastName(lastName)
            .email(email)
            .phone(phone)
            .locale(locale)
        return UpdateUserMutation.builder()
            .input(input.build())
            .build()
    }
}
