/*
 * Keeps one app-wide Room database whose only table is the search-history entity. init builds it
 * from the application context with main-thread queries allowed. getInstance must come after init,
 * because it force-unwraps the stored instance.
 */
package com.galdador.threebody.dao

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [SearchHistoryDaoVO::class],
    version = 1,
    exportSchema = false
)
abstract class AppDataBase : RoomDatabase() {

    abstract fun getSearchHistoryDao(): SearchHistoryDao

    companion object {
        private var instance: AppDataBase? = null

        fun getInstance() :AppDataBase{
            return instance!!
        }


        fun init(context: Context) {
            instance =
                Room.databaseBuilder(
                    context.applicationContext,
                    AppDataBase::class.java,
                    "santi_db"
                ).allowMainThreadQueries().build()
        }
    }

}
