// Stand-in for the AWS AppSync Android runtime's Apollo part (com.amazonaws:aws-android-sdk-appsync),
// which no registry here serves: the cache/network order of a query; the instances are
// com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers.
package com.apollographql.apollo.fetcher

interface ResponseFetcher
