package cn.velmeno.partner.task;

// 任务状态
public enum TaskStatus {
    /**
     * 等待：任务尚未执行
     */
    PENDING,
    /**
     * 运行：任务在执行
     */
    RUNNING,
    /**
     * 结束：任务已完成
     */
    FINISHED
}
