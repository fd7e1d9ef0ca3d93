package de.zalriza.android.wlanapp

import de.zalriza.android.wlanapp.models.BoxInfo
import de.zalriza.android.wlanapp.models.BoxInfo_Table
import unnamed.DeleteOptions
import unnamed.QueryBuilder
import unnamed.SelectQuery

internal suspend fun loadBoxInfoCoroutine()
{
    // Deletes the BoxInfo rows whose maca is SQL NULL or the literal text "null": no box can be
    // found by them.
    val from = QueryBuilder(DeleteOptions(), BoxInfo::class.java)
    val maca = BoxInfo_Table.maca
    val isNullCondition = maca.createOperator()
    // Produces the operator text " IS NULL " with its surrounding spaces.
    isNullCondition.suffix = String.format(" %1s ", "IS NULL")
    val where = SelectQuery(from, isNullCondition)
    where.conditions.or(maca.eq("null"))
    where.execute()
}
