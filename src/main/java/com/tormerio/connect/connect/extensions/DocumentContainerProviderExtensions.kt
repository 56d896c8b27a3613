/*
 * Works out where a cell sits in a visual group by looking at the cells just before and after it.
 * getGroupType picks the neighbours, using null past either end of the list, and passes their
 * types to getGroupTypeForCellTypes. That function asks areTypesBelongToGroupTypesList about the
 * pair before and the pair after.
 */
package com.tormerio.connect.connect.extensions

import com.tormerio.connect.connect.fragments.document_list.cells.CellType
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.GroupCellType
import com.tormerio.connect.connect.providers.DocumentContainerProvider

fun DocumentContainerProvider.getGroupType(viewModels: List<CellViewModel>, index: Int, groupTypesList: ArrayList<CellType>): GroupCellType {
    val currentCell = viewModels[index]
    val previousModel = if (index == 0) null else viewModels[index - 1]
    // The first cell has no previous cell and the last has no next, so a list of one cell always
    // gives None.
    val nextModel = if (index == viewModels.size - 1) null else viewModels[index + 1]
    val currentType = currentCell.cellType
    val previousType = previousModel?.cellType
    val nextType = nextModel?.cellType

    return getGroupTypeForCellTypes(previousType, currentType, nextType, groupTypesList)
}

private fun DocumentContainerProvider.getGroupTypeForCellTypes(
    previousCellType: CellType?,
    currentCellType: CellType,
    nextCellType: CellType?,
    groupTypesList: ArrayList<CellType>
): GroupCellType {
    // Example: with groupTypesList [A, B], the types B, A, C make the middle cell LastInGroup. The
    // types C, A, B make it FirstInGroup, and B, A, B make it InsideGroup.
    if (areTypesBelongToGroupTypesList(previousCellType, currentCellType, groupTypesList)) {
        if (areTypesBelongToGroupTypesList(currentCellType, nextCellType, groupTypesList))
            return GroupCellType.InsideGroup
        return GroupCellType.LastInGroup
    } else if (areTypesBelongToGroupTypesList(currentCellType, nextCellType, groupTypesList)) {
        return GroupCellType.FirstInGroup
    }
    return GroupCellType.None
}

private fun DocumentContainerProvider.areTypesBelongToGroupTypesList(
    previousCellType: CellType?,
    currentCellType: CellType?,
    groupTypes: ArrayList<CellType>
): Boolean {
    // A pair counts as grouped when both types are non-null and listed, even if they are different
    // types.
    return previousCellType != null && currentCellType != null
            && groupTypes.contains(previousCellType) && groupTypes.contains(currentCellType)
}

private fun DocumentContainerProvider.hasSameCellType(first: CellType?, second: CellType?): Boolean {
    return first != null && second != null && first == second
}
