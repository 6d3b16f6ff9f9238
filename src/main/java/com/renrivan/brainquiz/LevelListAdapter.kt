/*
 * Turns a list of LevelInfo entries into list rows, each showing the level's text and an icon for
 * its status. The list view asks getCount for the row total, then calls getView for each visible
 * position. getView inflates list_item_level only when no recycled row is offered, keeps the row's
 * two child views in a ViewHolder stored as its tag, and reuses them afterwards. The font and the
 * language check both depend on the MainActivity passed in.
 */
package com.renrivan.brainquiz

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import java.util.ArrayList

class LevelListAdapter(private val context: MainActivity, private val dataSource : ArrayList<LevelInfo>) : BaseAdapter()
{
    private val inflater:LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getItem(position: Int): Any {
        return dataSource[position]
    }

    override fun getItemId(position: Int): Long {
        // The position doubles as the id, so ids change if dataSource is reordered.
        return position.toLong()
    }

    override fun getCount(): Int {
        return dataSource.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View
    {
        val levelInfo = getItem(position) as LevelInfo

        val rowView : View
        val holder : ViewHolder
        // A null convertView means there is no row to recycle, so one is inflated and its views
        // are looked up once.
        if(convertView == null)
        {
            rowView = inflater.inflate(R.layout.list_item_level,parent,false)
            holder = ViewHolder()
            holder.statusImage = rowView.findViewById(R.id.statusImage)
            holder.levelName = rowView.findViewById(R.id.levelName)
            rowView.tag = holder
        }
        else
        {
            rowView = convertView
            holder = rowView.tag as ViewHolder
        }

        val levelNameTextView = holder.levelName
        val statusImage = holder.statusImage

        // Any language other than English gets 20 dip text instead of 24.
        val textSize = if (getCurrentLanguage(context) != "en") 20f else 24f

        levelNameTextView.text = levelInfo.desc
        levelNameTextView.typeface = context.fontTypeFace
        levelNameTextView.setTextColor(Color.BLACK)
        levelNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize)

        // Each of the three statuses sets an image, so a recycled row never shows its previous
        // icon.
        if(levelInfo.status == LevelInfo.LevelStatus.locked)
            statusImage.setImageResource(R.drawable.interface_lock)
        else if(levelInfo.status == LevelInfo.LevelStatus.unlocked)
            statusImage.setImageResource(R.drawable.interface_checked_ico)
        else if(levelInfo.status == LevelInfo.LevelStatus.inprogress)
            statusImage.setImageResource(R.drawable.interface_unlocked)

        return rowView
    }

    private class ViewHolder
    {
        lateinit var levelName: TextView
        lateinit var  statusImage: ImageView
    }
}
