package com.galdador.threebody.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Search history, one row per keyword.
 */
@Dao
interface SearchHistoryDao {

    // Newest first
    @Query("SELECT * FROM SearchHistoryDaoVO ORDER BY timestamp DESC")
    fun getAll(): List<SearchHistoryDaoVO>

    // A keyword searched again replaces its row, so it moves to the front with its new timestamp.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vo: SearchHistoryDaoVO)

    @Query("DELETE FROM SearchHistoryDaoVO")
    fun clearAll()
}
