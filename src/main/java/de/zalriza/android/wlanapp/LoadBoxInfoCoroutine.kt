package de.zalriza.android.wlanapp

import de.zalriza.android.wlanapp.models.BoxInfo
import de.zalriza.android.wlanapp.models.BoxInfo_Table
import unnamed.QueryBuilder
import unnamed.QueryExecutor
import unnamed.SelectQuery
import unnamed.SqlOperator
import unnamed.WhereClause

internal suspend fun loadBoxInfoCoroutine()
{
    // Selects BoxInfo rows whose maca is SQL NULL or the literal text "null".
    val from = QueryBuilder(SelectQuery(), BoxInfo::class.java)
    val maca = BoxInfo_Table.maca
    val isNullCondition = maca.condition()
    // Produces the operator text " IS NULL " with its surrounding spaces.
    isNullCondition.operation = String.format(" %1s ", "IS NULL")
    val where = WhereClause(from, arrayOf<SqlOperator>(isNullCondition))
    where.operatorGroup.addOperator("OR", maca.isValue("null"))
    QueryExecutor(where).execute()
}
