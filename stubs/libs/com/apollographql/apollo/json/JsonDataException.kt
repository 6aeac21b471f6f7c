// Stand-in for the AWS AppSync Android runtime's Apollo part (com.amazonaws:aws-android-sdk-appsync),
// which no registry here serves: JSON that does not have the expected shape.
package com.apollographql.apollo.json

class JsonDataException(message: String?) : RuntimeException(message)
