// Stand-in for Koin 1.0 (org.koin:koin-core), which no registry here serves: module { }, whose
// definitions are made when Koin starts, against the started context.
package org.koin.dsl.module

import org.koin.core.KoinContext
import org.koin.dsl.context.ModuleDefinition

typealias Module = (KoinContext) -> ModuleDefinition

fun module(definition: ModuleDefinition.() -> Unit): Module =
    { koinContext -> ModuleDefinition(koinContext).apply(definition) }
