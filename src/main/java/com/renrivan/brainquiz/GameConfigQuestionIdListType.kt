package com.renrivan.brainquiz

import com.google.gson.reflect.TypeToken

// For use with Gson - to deserialize JSON String to List of Int
class GameConfigQuestionIdListType : TypeToken<List<Int>>()
