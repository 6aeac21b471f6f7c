/*
 * Adds a newly created feedback answer to the cached questionnaire data of its treatment without
 * waiting for the server. optimisticWrite reads that treatment's questionnaires from the AppSync
 * cache only. In the callback it appends the answer to the matching questionnaire or starts a new
 * one, then writes the whole list back under the same query.
 */
package app.renrario.aws.optimistic_writes

import app.renrario.logs.LogCategory
import app.renrario.logs.logE

import com.amazonaws.amplify.generated.graphql.CreateUserFeedbackEventMutation
import com.amazonaws.amplify.generated.graphql.GetQuestionnaireDataQuery
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

import type.CreateUserFeedbackEventInput

class AppSyncOptimisticUserFeedback(mutation: Mutation<CreateUserFeedbackEventMutation.Data, CreateUserFeedbackEventMutation.Data, CreateUserFeedbackEventMutation.Variables>) :
    AppSyncOptimisticWrite<CreateUserFeedbackEventMutation.Data, CreateUserFeedbackEventMutation.Data, CreateUserFeedbackEventMutation.Variables>(
        mutation
    ) {

    override fun optimisticWrite() {

        // The typed variables give the input directly; it supplies the treatment id for the query
        // and the questionnaire id, question id and answer for the new entry.
        val input: CreateUserFeedbackEventInput = mutation.variables().input()

        val query = GetQuestionnaireDataQuery.builder().treatmentId(input.treatmentId()).build()
        appSync.awsAppSyncClient.query(query)
            .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
            .enqueue(object : GraphQLCall.Callback<GetQuestionnaireDataQuery.Data>() {
                override fun onResponse(response: Response<GetQuestionnaireDataQuery.Data>) {
                    // With no cached data the list starts empty, so the first answer becomes the
                    // only questionnaire.
                    val questionnaireItems = response.data()?.questionnaireData?.items()?.toMutableList() ?: mutableListOf()
                    // Only the first item whose questionnaire id matches is updated.
                    val existingQuestionnaire = questionnaireItems.find { item -> item.questionnaireId() == input.questionnaireId() }


                    if (existingQuestionnaire != null) {
                        val questions = existingQuestionnaire.questions()?.toMutableList() ?: mutableListOf()
                        // Appends without checking for an existing entry with the same question
                        // id, so answering a question twice leaves both answers.
                        questions.add(GetQuestionnaireDataQuery.Question("question", input.questionId(), input.answer()))
                        // The old item is removed and a rebuilt one added at the end; with items
                        // A, B and an answer for A, the list becomes B, A.
                        questionnaireItems.remove(existingQuestionnaire)
                        questionnaireItems.add(
                            GetQuestionnaireDataQuery.Item(
                                "UserFeedback",
                                input.questionnaireId(),
                                questions
                            )
                        )
                    } else {
                        questionnaireItems.add(
                            GetQuestionnaireDataQuery.Item(
                                "UserFeedback", input.questionnaireId(), mutableListOf(
                                    GetQuestionnaireDataQuery.Question(
                                        "question",
                                        input.questionId(),
                                        input.answer()
                                    )
                                )
                            )
                        )

                    }

                    // Wraps the whole list, including untouched questionnaires, as a connection.
                    val newData = GetQuestionnaireDataQuery.GetQuestionnaireData(
                        "QuestionnaireConnection",
                        questionnaireItems
                    )
                    val newStoreData = GetQuestionnaireDataQuery.Data(newData)
                    appSync.awsAppSyncClient.store.write(query, newStoreData).enqueue(null)
                }

                override fun onFailure(e: ApolloException) {
                    logE(LogCategory.AppSync, e)
                }
            })
    }
}
